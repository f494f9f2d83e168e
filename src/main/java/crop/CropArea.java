package crop;

/**
 * Where a canvas item sits and how far it is zoomed: its origin is (cellWidth, cellHeight) in
 * fractions of the canvas size, and scale zooms it about its centre.
 */
public class CropArea {
    public float cellWidth;
    public float cellHeight;
    public float scale = 1.0f;
}
