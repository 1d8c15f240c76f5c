// Stand-in for JDAddressSelector (chihane.jdaddressselector, not served by any registry).
package chihane.jdaddressselector.model;

/** One entry of its level: id is what the provider gets back to list the next level. */
public class County {
    public int id;
    public int city_id;
    public String name;
    public String code;
}
