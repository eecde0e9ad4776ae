/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** The Retrofit service of that interface, built once on the configured API root. */
    <T> T obtainRetrofitService(Class<T> service);
}
