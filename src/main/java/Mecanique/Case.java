/*
 * Abstract map cell with a fixed row and column, plus the operations mobiles use to test, enter,
 * vacate or attack it.
 */
package Mecanique;

public abstract class Case {

    public final int lig,col;

    public Case( int l, int c ) {
        lig = l;
        col = c;
    }

    public abstract void vide();

    public abstract void entre(Entite e);

    public abstract boolean estLibre();

    public abstract boolean estAttaquable();

    public abstract void attaque();

    public abstract String toString();
}
