/*
 * Holds one constraint row: a coefficient per variable in insertion order, a constant and a
 * strength. d_2 builds each row through repeated calls to Variables.c, which sums the coefficients
 * when the same variable is added twice.
 */
package D;

import java.util.LinkedHashMap;

/**
 * One row of the linear system: the sum of coefficient * variable in {@link #d}, related to the
 * constant {@link #b}, held with the given strength.
 */
public final class c_2 {

    public float b;

    public final Variables d = new Variables();

    public int strength = 8;

    public static final class Variables {

        public final LinkedHashMap<j_2, Float> coefficients = new LinkedHashMap<>();

        /**
         * Adds value to the variable's coefficient in this row.
         */
        public void c(j_2 variable, float value) {
            Float old = coefficients.get(variable);
            coefficients.put(variable, old == null ? value : old + value);
        }
    }
}
