package unnamed;

/**
 * How much the network helpers log; 0 is quiet.
 */
public final class DebugFlags {

   public static int level;
}
