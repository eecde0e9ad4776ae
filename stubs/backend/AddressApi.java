/* Stand-in for the app's server: the address endpoints. */
package backend;

import java.util.Map;

final class AddressApi {
    private AddressApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
    }
}
