/*
 * Builds the rows of the layout's linear system and appends them to rows in call order. Each
 * builder takes an empty row from l, adds coefficients to it, sets the constant and the strength,
 * and then hands it to c. The two inequality builders turn an inequality into an equality by
 * adding a fresh slack variable.
 */
package D;

import java.util.ArrayList;

/**
 * A linear system that collects the rows the layout adds: equalities, inequalities (through a
 * non-negative slack variable) and centerings.
 */
public final class d_2 {

    public final ArrayList<c_2> rows = new ArrayList<>();

    /**
     * Creates an empty row for the caller to fill and add with {@link #c}.
     */
    public c_2 l() {
        return new c_2();
    }

    public void c(c_2 row) {
        rows.add(row);
    }

    /**
     * a - b = margin.
     */
    public void e(j_2 a, j_2 b, int margin, int strength) {
        c_2 row = l();
        row.d.c(a, 1f);
        row.d.c(b, -1f);
        row.b = margin;
        row.strength = strength;
        c(row);
    }

    /**
     * a - b &gt;= margin.
     */
    public void f(j_2 a, j_2 b, int margin, int strength) {
        c_2 row = l();
        row.d.c(a, 1f);
        row.d.c(b, -1f);
        // The slack is a new variable for each row, so no two rows share one. The row reads a - b
        // - s = margin, and with s >= 0 that gives a - b >= margin.
        row.d.c(new j_2(), -1f);
        row.b = margin;
        row.strength = strength;
        c(row);
    }

    /**
     * a - b &lt;= margin.
     */
    public void g(j_2 a, j_2 b, int margin, int strength) {
        c_2 row = l();
        row.d.c(a, 1f);
        row.d.c(b, -1f);
        // Adding the slack with +1 gives a - b + s = margin, and with s >= 0 that gives a - b <=
        // margin.
        row.d.c(new j_2(), 1f);
        row.b = margin;
        row.strength = strength;
        c(row);
    }

    /**
     * Splits the free space around a widget by bias: (1 - bias) * (a - b - marginA) equals
     * bias * (c - d - marginB), where a - b is the gap before it and c - d the gap after it.
     */
    public void b(j_2 a, j_2 b, int marginA, float bias, j_2 c, j_2 d, int marginB, int strength) {
        c_2 row = l();
        row.d.c(a, 1f - bias);
        row.d.c(b, bias - 1f);
        row.d.c(c, -bias);
        row.d.c(d, bias);
        // Both margins move to the constant side. For bias 0.5, marginA 8 and marginB 4, the
        // constant is 0.5*8 - 0.5*4 = 2.
        row.b = (1f - bias) * marginA - bias * marginB;
        row.strength = strength;
        c(row);
    }
}
