/*
 * Base for cells an Entite can stand on. The cell keeps at most one occupant, and toString lets
 * the occupant draw itself over the background that each subclass supplies.
 */
package Mecanique;

/**
 * Cell that holds at most one Entite, its contenu.
 */
public abstract class CaseTraversable extends Case {

    private Entite contenu;

    public CaseTraversable( int l, int c ) {
        super(l,c);
    }

    public Entite getContenu() {
        return contenu;
    }

    public void vide() {
        contenu = null;
    }

    public void entre(Entite e) {
        contenu = e;
    }

    public boolean estLibre() {
        return contenu == null;
    }

    public boolean estAttaquable() {
        return contenu != null;
    }

    /**
     * The hit that takes the contenu out of play empties the cell.
     */
    public void attaque() {
        // Precondition: the cell holds an Entite, as estAttaquable reports, since contenu is used
        // without a null check; when dommage returns true the occupant is removed.
        if (contenu.dommage()) {
            vide();
        }
    }

    /**
     * @return The three characters printed for this cell when it is empty
     */
    public abstract String toStringBackground();

    public String toString() {
        if (contenu == null) {
            return toStringBackground();
        }
        // The occupant receives the background text so it can draw itself inside it.
        return contenu.toString(toStringBackground());
    }
}
