/*
 * Single-method callback that receives one string result, such as a tapped location.
 */
package callbacks;

public interface TextCallback {
    void onResult(String text);
}
