package crop;

/**
 * Where a canvas item sits and how far it is zoomed: its origin is (x, y) in
 * fractions of the canvas size, and scale zooms it about its centre.
 */
public class CropArea {
    public float x;
    public float y;
    public float scale = 1.0f;
}
