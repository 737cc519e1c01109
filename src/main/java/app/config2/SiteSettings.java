/*
 * Contract for mutable site settings: the Prisatia sliders and web contents debugging flags, the
 * changelog poll interval, the formatted HTTPS scheme, and the association values for members,
 * CSP, help, web product and RG.
 */
package app.config2;

/**
 * This interface defines the contract for managing site settings
 */
public interface SiteSettings {
    public boolean isPrisatiaSlidersEnabled();
    public void setPrisatiaSlidersEnabled(boolean enabled);

    public void setWebContentsDebuggingEnabled(boolean enabled);
    boolean getWebContentsDebuggingEnabled();

    public void setChangeLogPollInterval(int interval);

    public String getFormattedHttpsScheme();

    void setMembersAssociationN(String members_association_n);

    void setCspAssociationN(String csp_association_n);

    void setHelpAssociationN(String help_association_n);

    void setWebProductAssociationN(String webprod_association_n);

    void setRGAssociationN(String help_association_n);
}
