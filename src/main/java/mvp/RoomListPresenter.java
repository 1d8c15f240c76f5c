package mvp;

/**
 * 加载单元的房间
 */
public interface RoomListPresenter {
    /**
     * @param loadType 0：刷新（第一页），1：加载下一页
     * @param keyword  房间号的搜索词，""为全部
     */
    void loadRooms(int loadType, String keyword);
}
