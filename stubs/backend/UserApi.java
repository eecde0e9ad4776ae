/* Stand-in for the app's server: the user endpoints. */
package backend;

import java.util.Map;

final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Backend.Handler> routes) {
    }
}
