package component;

public interface ComponentContract {
    /**
     * Has no members. DaggerComponent.Builder implements it and adds build().
     */
    interface Builder  {
    }
}
