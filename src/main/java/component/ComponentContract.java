package component;

public interface ComponentContract {
    /**
     * Has no members. DaggerComponent.ComponentBuilder implements it and adds build().
     */
    interface Builder  {
    }
}
