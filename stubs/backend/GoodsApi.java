/* Stand-in for the app's server: the goods endpoints. */
package backend;

import java.util.Map;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
    }
}
