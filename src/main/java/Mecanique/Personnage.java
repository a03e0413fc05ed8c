/*
 * A mobile that escapes when a tour starts with it on a Sortie: the cell is emptied and action
 * returns true, which Jeu counts. Otherwise it steps into a free cell or turns randomly, and
 * unlike Monstre it never attacks.
 */
package Mecanique;

public class Personnage extends Mobile {

    public Personnage ( Direction d ) {
        super(d);
    }


    public Character dir() {
        switch ( dir ) {
            case nord:
                return '^';
            case sud:
                return 'v';
            case est:
                return '>';
            case ouest:
                return '<';
        }
        return null;
    }

    public boolean action ( Case courante, Case cible ) {
        if (courante instanceof Sortie) {
           courante.vide();
           return true;
        }
        if (cible.estLibre()) {
            courante.vide();
            cible.entre(this);
        }
        else {
            this.changeDirection(Direction.random());
        }
        return false;
    }
}
