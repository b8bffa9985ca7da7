package sdk.app.core.init;

import android.app.Application;

import com.raltebex.component.core.ContextHolder;

/**
 * First call of the app: the component library must be given the application context before any
 * of its parts ("must call init first").
 */
public class AppBootstrap {
    private AppBootstrap() {
    }

    public static void init(Application application) {
        ContextHolder.setContext(application.getApplicationContext());
    }
}
