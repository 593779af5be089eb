/*
 * A DateCallback that also takes a label, an int array and an enabled flag.
 */
package unnamed;

public interface SettingsSink extends DateCallback {
    void setLabel(String label);

    void setValues(int[] values);

    void setEnabled(boolean enabled);
}
