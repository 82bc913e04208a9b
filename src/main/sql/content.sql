-- The content database (assets/databases/content.db): sample content, plain SQLite.
-- Rebuild: rm -f src/main/assets/databases/content.db && sqlite3 src/main/assets/databases/content.db < src/main/sql/content.sql
-- Raise RocksmithGlobals.config.dbVersion when it changes, so installed copies are replaced.
-- items.data is a JSON object read by the *Entry classes: meanings, pronunciations, title,
-- word, symbol, image, explain, information, tts, explanation, form, short_form, vocabulary,
-- reminder (the items id of another pattern).

CREATE TABLE category_list (id INTEGER PRIMARY KEY, title TEXT, pos INTEGER, count INTEGER);
CREATE TABLE item_list (item_id INTEGER PRIMARY KEY, category_id INTEGER, pos INTEGER, abc_pos INTEGER);
CREATE TABLE mapping (list_item_id INTEGER, new_item_id INTEGER);
CREATE TABLE items (id INTEGER PRIMARY KEY, mimetype_id INTEGER, content TEXT, data TEXT, skip_flag INTEGER DEFAULT 0);
CREATE TABLE mimetype (id INTEGER PRIMARY KEY, type TEXT);
CREATE TABLE infobox (id INTEGER PRIMARY KEY, reference TEXT, app_language TEXT);
CREATE TABLE origin (id INTEGER PRIMARY KEY, part TEXT, era TEXT, mean TEXT);
CREATE TABLE conju (id INTEGER PRIMARY KEY, verb TEXT, data TEXT);

INSERT INTO mimetype VALUES (10, 'element'), (100, 'word'), (1000, 'sentence'), (2000, 'pattern'), (3000, 'exam');

INSERT INTO category_list VALUES
  (1, 'Fruits', 1, 3), (2, 'Animals', 2, 2), (3, 'Greetings', 3, 3), (4, 'Patterns', 4, 2), (5, 'Quiz', 5, 2);

-- pos runs through the categories in planned order; abc_pos is the alphabetical rank.
INSERT INTO item_list VALUES
  (1, 1, 1, 2), (2, 1, 2, 3), (3, 1, 3, 6),
  (4, 2, 4, 5), (5, 2, 5, 7),
  (6, 3, 6, 8), (7, 3, 7, 9), (8, 3, 8, 11),
  (9, 4, 9, 10), (10, 4, 10, 4),
  (11, 5, 11, 1), (12, 5, 12, 12);

-- A list item and its items row have different ids.
INSERT INTO mapping SELECT item_id, item_id + 99 FROM item_list;

INSERT INTO items (id, mimetype_id, content, data) VALUES
  (100, 100, 'apple', '{"word":"apple","meanings":["사과"],"pronunciations":["ˈæp.əl"]}'),
  (101, 100, 'banana', '{"word":"banana","meanings":["바나나"],"pronunciations":["bəˈnæn.ə","bəˈnɑː.nə"]}'),
  (102, 100, 'cherry', '{"word":"cherry","meanings":["체리","벚나무"],"pronunciations":["ˈtʃer.i"]}'),
  (103, 10, 'cat', '{"meanings":["고양이"],"pronunciations":["kæt","kæt"],"symbol":"c"}'),
  (104, 10, 'dog', '{"meanings":["개"],"pronunciations":["dɑːɡ","dɒɡ"],"symbol":"d"}'),
  (105, 1000, 'Good morning!', '{"meanings":["좋은 아침이에요."],"explain":"A greeting before noon.","information":"informal","tts":["Good morning!"]}'),
  (106, 1000, 'How are you?', '{"meanings":["어떻게 지내세요?"],"explain":"Asks after someone.","tts":["How are you?"]}'),
  (107, 1000, 'Nice to meet you.', '{"meanings":["만나서 반가워요."],"tts":["Nice to meet you."]}'),
  (108, 2000, 'I''d like to (verb)', '{"meanings":["~하고 싶어요"],"explanation":"A polite way to say what you want.","form":"I''d like to + verb","short_form":"I''d like to = I would like to","vocabulary":[["order","주문하다"],["rest","쉬다"]],"reminder":109}'),
  (109, 2000, 'Can I (verb)?', '{"meanings":["~해도 될까요?"],"explanation":"Asks for permission.","form":"Can I + verb","vocabulary":[["sit here","여기 앉다"]],"reminder":108}'),
  (110, 3000, 'An ∎ a day keeps the doctor away.', '{"meanings":["apple"]}'),
  (111, 3000, 'The ∎ is barking.', '{"meanings":["dog"]}');

INSERT INTO infobox VALUES (1, 'noun', '명사'), (2, 'verb', '동사'), (3, 'pattern', '패턴');
INSERT INTO origin VALUES (1, 'noun', 'Old English', 'æppel, fruit'), (3, 'noun', 'Old French', 'cherise');
-- conju.id is the list item id of the item that shows the box (9: the pattern "I'd like to (verb)").
INSERT INTO conju VALUES
  (1, 'be', '["am","are","is","are","are","are"]'),
  (2, 'have', '["have","have","has","have","have","have"]'),
  (9, 'like', '["like","like","likes","like","like","like","liked","liked","liked","liked","liked","liked"]');
