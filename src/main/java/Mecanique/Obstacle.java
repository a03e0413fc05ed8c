/*
 * Starts at resistance 3 and shows one @ per remaining point over the background; for example, 2
 * gives "@@" plus the third background character. Other values give null.
 */
package Mecanique;

public class Obstacle extends Entite {

    public Obstacle( ) {
        super(3);
    }

    public String toString(String bg) {
        switch( resistance ) {
            case 1:
                return ""+bg.charAt(0)+'@'+bg.charAt(2);
            case 2:
                return "@@"+bg.charAt(2);
            case 3:
                return "@@@";
        }
        return null;
    }
}
