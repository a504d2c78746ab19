/*
 * Mutable holder for one contact or organisation profile: name, phone, email, address, type, a
 * brief and a slogan, all kept as strings. Every field has a plain getter and setter with no
 * checks, so unset fields stay null and callers must allow for that. Nothing here parses or
 * validates the phone or email format.
 */
package unnamed;

public class ContactInfo {
    private String address;
    private String email;
    private String name;
    private String phone;
    /**
     * Kept as free text; no set of allowed values is enforced here.
     */
    private String type;
    private String brief;
    private String slogan;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getSlogan() {
        return this.slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
