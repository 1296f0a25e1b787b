// Stand-in for Bullet's bullet.ObjectGraph (the runtime interface of the Bullet Dagger companion),
// which no registry serves.
package bullet;

/**
 * A graph that gives out objects by type and fills the members of existing ones.
 */
public interface ObjectGraph {
    <T> T get(Class<T> type);

    <T> T inject(T instance);
}
