// Stand-in for the animation library's image asset, an image an animation names.
package animation;

public final class ImageAsset {
}
