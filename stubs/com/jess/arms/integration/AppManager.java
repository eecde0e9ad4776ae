/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.integration;

/** Handed to presenters by Dagger; the app calls none of its members. */
public final class AppManager {
}
