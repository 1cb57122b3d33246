#!/usr/bin/env bash
# Stand-in: starts a local MariaDB (Debian's mariadb-server) on localhost:3306 for the Oracle/MySQL
# databases the scripts name, creates the user etl/etl that etl-local.groovy uses and loads setup.sql.
# Its files are under /tmp/etl-db.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
db=/tmp/etl-db
answers() { mariadb-admin --socket=$db/sock -uroot ping > /dev/null 2>&1; }
if [ ! -d $db/data/mysql ]; then
  mkdir -p $db
  mariadb-install-db --user=root --datadir=$db/data --auth-root-authentication-method=normal > $db/install.log
fi
if ! answers; then
  rm -f $db/sock $db/pid
  nohup mariadbd --user=root --datadir=$db/data --socket=$db/sock --port=3306 --bind-address=127.0.0.1 \
    --lower-case-table-names=1 --pid-file=$db/pid > $db/server.log 2>&1 &
  for _ in $(seq 60); do answers && break; sleep 1; done
fi
mariadb --socket=$db/sock -uroot <<SQL
CREATE USER IF NOT EXISTS 'etl'@'localhost' IDENTIFIED BY 'etl';
CREATE USER IF NOT EXISTS 'etl'@'%' IDENTIFIED BY 'etl';
GRANT ALL ON *.* TO 'etl'@'localhost';
GRANT ALL ON *.* TO 'etl'@'%';
SQL
mariadb --socket=$db/sock -uroot < "$here/setup.sql"
