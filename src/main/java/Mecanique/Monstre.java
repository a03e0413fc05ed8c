/*
 * Moves ahead while the next cell is free, attacks that cell when it is attackable, and otherwise
 * turns in a random direction. action always returns false, so monsters never add to the score.
 */
package Mecanique;

public class Monstre extends Mobile {

    public Monstre( Direction d ) {
        super(d);
    }

    public Character dir() {
        switch ( dir ) {
            case nord:
                return 'm';
            case sud:
                return 'w';
            case est:
                return '»';
            case ouest:
                return '«';
        }
        return null;
    }


    public boolean action ( Case courante, Case cible ) {
        if (cible.estLibre()) {
            courante.vide();
            cible.entre(this);
        }
        else if (cible.estAttaquable()) {
            cible.attaque();
        }
        else {
            this.changeDirection(Direction.random());
        }
        return false;
    }
}
