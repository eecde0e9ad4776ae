/* Stand-in for the app's server: the order endpoints. */
package backend;

import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
    }
}
