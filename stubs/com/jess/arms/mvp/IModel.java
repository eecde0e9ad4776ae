/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
