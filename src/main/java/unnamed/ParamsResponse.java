/*
 * Holds a ParamsInfo, which the case-8 step reads.
 */
package unnamed;

public final class ParamsResponse {
    public ParamsInfo paramsInfo;
}
