package com.raltebex.up;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the com.raltebex.up screens.
 */
public class BaseAct extends AppCompatActivity {
}
