package cn.card.core.data.model.bean;

/**
 * One card of the recommend-card gallery (CardAdapter): its image and its description.
 */
public class CardItem {
    public String desc;
    public String imageUrl;
}
