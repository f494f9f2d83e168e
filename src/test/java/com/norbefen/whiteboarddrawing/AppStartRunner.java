package com.norbefen.whiteboarddrawing;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the app as Android does: the manifest's providers (the process lifecycle among them) are
 * created before the application's onCreate. Robolectric otherwise creates a provider only when
 * its authority is first resolved.
 */
public class AppStartRunner extends RobolectricTestRunner {
    public AppStartRunner(Class<?> test) throws InitializationError {
        super(test);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method test) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        Method install = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
        install.invoke(environment, true);
        try {
            super.beforeTest(sandbox, method, test);
        } finally {
            install.invoke(environment, false);
        }
    }
}
