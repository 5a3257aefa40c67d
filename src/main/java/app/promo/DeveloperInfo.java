/*
 * Unchangeable holder for the developer name and email from configuration; either one may be null
 * when its property is missing.
 */
package app.promo;

public class DeveloperInfo
{
    // Fields.
    private String name;
    private String email;
    
    DeveloperInfo(String name, String email)
    {
        this.name = name;
        this.email = email;
    }
    
    public String getEmail()
    {
        return email;
    }
    
    public String getName()
    {
        return name;
    }
}
