/*
 * Displays the reward layout and has no logic beyond setting the content view.
 */
package com.raltebex.up;

import android.os.Bundle;

/**
 * The help and reward page.
 */
public class RewardAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reward);
    }
}
