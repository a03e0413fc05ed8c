/*
 * A wall: every mutator does nothing and it is never free or attackable, so mobiles facing it turn
 * away. paint fills it black, taking x from the column.
 */
package Mecanique;

import java.awt.Color;
import java.awt.Graphics;

public class CaseIntraversable extends Case {

    public CaseIntraversable( int l, int c ) {
        super(l,c);
    }

    public void vide() {}

    public void entre(Entite e) {}

    public boolean estLibre() { return false; }

    public boolean estAttaquable() { return false; }

    public void attaque() {}

    public String toString() {
        return "###";
    }

    public void paint(Graphics g, int t  ) {
        g.setColor(Color.BLACK);
        g.fillRect( t*col, t*lig, t, t );
    }
}
