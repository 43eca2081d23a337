package ch.teltalia.demo;

public final class Geometrie {

    private Geometrie() {}

    /**
     * @return the quadrant 1 to 4 of the point (x,y), or 0 for a point on an axis.
     */
    public static int getQuadrant(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        if (y > 0) {
            return x > 0 ? 1 : 2;
        }
        return x < 0 ? 3 : 4;
    }
}
