/*
 * Base for self-moving entities, with resistance 1 and a heading. Jeu runs action each tour, and a
 * true result counts an escape. The text form puts the heading character between the background's
 * first and third characters.
 */
package Mecanique;

public abstract class Mobile extends Entite {

    protected Direction dir;

    public Mobile( Direction d ) {
        super(1);
        dir = d;
    }

    public Direction getDir() {
        return dir;
    }

    public void changeDirection ( Direction d ) {
        dir = d;
    }

    /**
     * @return The character identifying the Mobile direction
     */
    public abstract Character dir();

    public abstract boolean action ( Case courante, Case cible );

    public String toString(String bg) {
        return ""+bg.charAt(0)+dir()+bg.charAt(2);
    }
}
