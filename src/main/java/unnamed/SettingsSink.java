package unnamed;

public abstract interface SettingsSink extends DateCallback {
    public abstract void setLabel(String label);

    public abstract void setValues(int[] values);

    public abstract void setEnabled(boolean enabled);
}
