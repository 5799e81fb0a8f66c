package unnamed;

/** The model side of an MVP contract: a model its presenter lets go of on destroy. */
public interface BaseModel2 extends IModel {
}
