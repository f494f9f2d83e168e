// Stand-in for the mobile ads SDK: receiver of a pair of strings (no network, no creatives).
package adevents;

public interface StringPairHandler {
    void handle(String first, String second);
}
