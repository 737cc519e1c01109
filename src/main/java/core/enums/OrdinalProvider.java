package core.enums;

/**
 * Matches the signature of Enum.ordinal(), so an enum satisfies this interface with no extra code.
 */
public interface OrdinalProvider {
    /**
     * Returns the ordinal (position) of the enum constant.
     *
     * @return the ordinal
     */
    int ordinal();
}
