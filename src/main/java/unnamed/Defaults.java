/*
 * Shared BindingFactory that creates each Binding through Binding's constructor.
 */
package unnamed;

public class Defaults {
    public static final BindingFactory FACTORY = Binding::new;
}
