/*
 * Prints, in German, the quadrant that Geometrie.getQuadrant reports for the fixed point (2, -1).
 */
package ch.teltalia.demo;

public final class DemoApp {
    private static final int COR_X = 2;
    private static final int COR_Y = -1;

    /**
     * Private constructor blocks instantiation; only the static main runs.
     */
    private DemoApp() {}

    public static void main(String[] args) {
        final int quadrant = Geometrie.getQuadrant(COR_X, COR_Y);


        System.out.println("Punkt (" + COR_X + "," + COR_Y + ") befindet sich in Quadrant: " + quadrant);
    }
}
