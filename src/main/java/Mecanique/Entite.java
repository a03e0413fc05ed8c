/*
 * Base for anything on a cell, holding a resistance counter: dommage lowers it and reports
 * reaching exactly zero, and enJeu holds while it stays positive.
 */
package Mecanique;

public abstract class Entite {

    protected int resistance;


    public Entite( int r) {
        resistance = r;
    }

    public boolean dommage() {
        resistance--;
        return resistance == 0;
    }

    public boolean enJeu() {
        return resistance > 0;
    }

    public abstract String toString(String bg);

    public int getResistance() {
        return resistance;
    }
}
