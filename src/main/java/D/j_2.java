package D;

/**
 * A variable of the linear system {@link d_2}; rows tell variables apart by identity.
 */
public final class j_2 {
}
