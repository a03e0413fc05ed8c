/*
 * Empty walkable cell; the three-argument constructor puts an Entite in it at once through entre.
 */
package Mecanique;

/**
 * Free cell. Its text background is three spaces.
 */
public class CaseLibre extends CaseTraversable {

    public CaseLibre( int l, int c ) {
        super(l,c);
    }

    public CaseLibre( int l, int c, Entite e ) {
        super(l,c);
        entre(e);
    }

    public String toStringBackground() { return "   "; }
}
