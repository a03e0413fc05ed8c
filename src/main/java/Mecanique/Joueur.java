/*
 * The player, which tracks its own Case. bouge moves only onto a free target, vacating the old
 * cell before entering the new one. It renders as H between the background's outer characters.
 */
package Mecanique;

public class Joueur extends Entite {

    private Case c;


    public Joueur( Case c, int r ) {
        super(r);
        this.c = c;
    }

    public void bouge (Case cible) {
        if (cible.estLibre()) {
            c.vide();
            cible.entre(this);
            c = cible;
        }
    }

    public Case getCase() { return c; }

    public String toString(String s) {
        return ""+s.charAt(0)+"H"+s.charAt(2);
    }

}
