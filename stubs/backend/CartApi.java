/* Stand-in for the app's server: the cart endpoints. */
package backend;

import java.util.Map;

final class CartApi {
    private CartApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
    }
}
