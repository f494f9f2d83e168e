// Stand-in for AndroidX's LifecycleRegistry: sends each event to its observers through their
// generated adapters, found by name as AndroidX does (Foo -> Foo_LifecycleAdapter).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final List<GeneratedAdapter> adapters = new ArrayList<>();
    private boolean started;

    /** Adds observer; it gets ON_START at once when the owner is already started. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        GeneratedAdapter adapter;
        try {
            Class<?> type = observer.getClass();
            String name = type.getName().replace('$', '_') + "_LifecycleAdapter";
            adapter = (GeneratedAdapter) Class.forName(name, true, type.getClassLoader())
                    .getDeclaredConstructor(type).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + observer.getClass(), e);
        }
        adapters.add(adapter);
        if (started) {
            dispatch(adapter, Event.ON_START);
        }
    }

    void handle(Event event) {
        started = event == Event.ON_START;
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            dispatch(adapter, event);
        }
    }

    private static void dispatch(GeneratedAdapter adapter, Event event) {
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(event, false, logger);
        adapter.callMethods(event, true, logger);
    }
}
