package app.base;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the fragments shown inside the casino home page's containers.
 */
public abstract class CasinoBaseChildFragment<V extends ViewBinding> extends BaseFragment<V> {
}
