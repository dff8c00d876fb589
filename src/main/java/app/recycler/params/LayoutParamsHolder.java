package app.recycler.params;

import androidx.recyclerview.widget.T_2;

public final class LayoutParamsHolder {
    public T_2 params;

    public final T_2 getParams() {
        // Built on the first call. Later calls return the same instance. Fields a and c share one
        // value, and b and d share another.
        if (this.params == null) {
            T_2 created = new T_2();
            created.a = 2130772021;
            created.b = 2130772022;
            created.c = 2130772021;
            created.d = 2130772022;
            this.params = created;
        }
        return this.params;
    }
}
