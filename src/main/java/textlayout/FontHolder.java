package textlayout;

import app.font.FontCallbackWrapper;

/**
 * Owns the FontManager that a FontCallbackWrapper settles.
 */
public final class FontHolder implements FontCallbackWrapper.Host {
    public final FontManager manager = new FontManager();
}
