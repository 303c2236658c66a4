package unnamed;

/**
 * Bit 0 of bitField0 marks continuation as set, bit 1 params.
 */
public final class ParamsInfo {
    public static final ParamsInfo DEFAULT = new ParamsInfo();

    public int bitField0;
    public String continuation = "";
    public String params = "";
}
